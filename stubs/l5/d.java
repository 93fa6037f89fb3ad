// Stand-in for the component runtime's app: c gives its persistence key.
package l5;

public interface d {
    String c();
}
