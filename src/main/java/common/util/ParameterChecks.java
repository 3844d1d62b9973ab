package common.util;

/** Null-check helper of the compiled lambdas: reports a parameter that is null. */
public final class ParameterChecks {
    public static void throwParameterIsNull(String paramName) {
        // Always throws, with the parameter name in the message.
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
