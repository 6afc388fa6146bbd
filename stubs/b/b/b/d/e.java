// Stand-in for Google's consent SDK under its compiled names: a consent error.
package b.b.b.d;

public class e {
}
