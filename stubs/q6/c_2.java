// Stand-in for RxJava's Observable under the name the model classes use; b hands on to Observable.just.
package q6;

import io.reactivex.rxjava3.core.Observable;

public final class c_2 {
    public static Observable b(Object item) {
        return Observable.just(item);
    }
}
