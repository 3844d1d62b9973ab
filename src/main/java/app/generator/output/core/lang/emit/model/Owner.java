package app.generator.output.core.lang.emit.model;

/**
 * The package that generated code belongs to; names are qualified against it.
 */
public final class Owner {
    public final String packageName;

    public Owner(String packageName) {
        this.packageName = packageName;
    }

    /**
     * An empty package gives the bare name: "" and "Foo" give "Foo", while "a.b" gives "a.b.Foo".
     */
    public String qualifiedName(String simpleName) {
        return packageName.isEmpty() ? simpleName : packageName + "." + simpleName;
    }
}
