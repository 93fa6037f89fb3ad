// Stand-in for RxJava's Function under the name the model classes use; apply throws nothing.
package u6;

public interface c_2 extends io.reactivex.rxjava3.functions.Function {
    @Override
    Object apply(Object obj);
}
