// Stand-in for a heartbeat consumer of the component runtime.
package w5;

public interface e_2 {
}
