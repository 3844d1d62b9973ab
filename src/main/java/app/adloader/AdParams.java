/*
 * Holds an ad's name, two integers and two flags in final public fields, each set once by the
 * constructor and never changed afterwards.
 */
package app.adloader;

/** Parameters of an ad, as rebuilt by {@link AdParamsCreator}. */
public final class AdParams {
    public final String name;
    public final int first;
    public final int second;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public AdParams(String name, int first, int second, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
