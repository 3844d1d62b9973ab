/*
 * Immutable name/value pair with value-based equality, a hash combining both fields and a readable
 * string form.
 */
package app.adloader;

import android.text.TextUtils;

import app.common.base.text.Strings;

final public class Header {

    final public String name;
    final public String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Header header = (Header)o;
            // TextUtils.equals treats two nulls as equal, so equality accepts null fields.
            if (!TextUtils.equals(this.name, header.name)) {
                return false;
            } else {
                return TextUtils.equals(this.value, header.value);
            }
        } else {
            return false;
        }
    }

    @Override
    final public int hashCode() {
        // Both fields must be non-null here, because a null name or value throws
        // NullPointerException.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.value.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // The 20 is the fixed text "Header[name=", ",value=" and "]" (12 + 7 + 1), and the
        // Strings.addLength calls add to it for name and value.
        int capacity = Strings.addLength(this.value, Strings.addLength(this.name, 20));
        return new StringBuilder(capacity).append("Header[name=").append(this.name).append(",value=").append(this.value).append("]").toString();
    }

}
