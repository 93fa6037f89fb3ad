// Stand-in for the component runtime's container: a gives an instance, b a provider, d the set of a type.
package p5;

import java.util.Set;

public interface t_2 {
    Object a(Class type);

    Object b(Class type);

    Set d(Class type);
}
