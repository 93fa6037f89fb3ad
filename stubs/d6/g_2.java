// Stand-in for the component runtime's user-agent publisher type.
package d6;

public interface g_2 {
}
