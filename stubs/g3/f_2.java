// Stand-in for the error that the ad-id client throws when its service is missing.
package g3;

public final class f_2 extends Exception {
}
