// Stand-in for Google's consent SDK under its compiled names: a consent form.
package b.b.b.d;

public class b_2 {
}
