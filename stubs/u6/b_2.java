// Stand-in for RxJava's Consumer under the name the model classes use; accept throws nothing.
package u6;

public interface b_2 extends io.reactivex.rxjava3.functions.Consumer {
    @Override
    void accept(Object obj);
}
