/*
 * Lookup from ProtoMessageBase.Operation ordinal to switch branch number 1 to 7; ordinal 4 gives
 * 2, ordinal 6 gives 5, and any other ordinal stays 0.
 */
package app.client.platform.services.internal.adloader;

public final class EnumOrdinalMapC {

    /**
     * 操作类型到 switch 分支序号的映射表。
     */
    public static final int[] ordinalMap = new int[ProtoMessageBase.Operation.values().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ex) {

        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ex) {

        }
    }
}
