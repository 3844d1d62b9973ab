package Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

/** Null-check helper of the compiled lambdas: reports a parameter that is null. */
public final class Wwwwwwwwwwwwwwwwwwwwwwwwww {
    public static void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
