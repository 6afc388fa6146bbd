// Stand-in for Google's consent SDK under its compiled names: the update's parameters, a_2 their builder.
package b.b.b.d;

public class d_2 {

    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
