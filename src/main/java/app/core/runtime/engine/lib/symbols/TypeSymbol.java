package app.core.runtime.engine.lib.symbols;

/** A type as the engine names it. */
public interface TypeSymbol {
}
