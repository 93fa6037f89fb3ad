// Stand-in for the component runtime's global library version registrar; b holds the shared one.
package d6;

public final class c_2 {
    public static volatile c_2 b;
}
