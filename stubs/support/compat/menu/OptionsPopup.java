package support.compat.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/** Stand-in for the appcompat popup menu: a framework PopupMenu on the anchor. */
public class OptionsPopup {
    public final Menu menu;
    public final Helper helper = new Helper();
    public PopupMenu.OnMenuItemClickListener itemClickListener;
    private final PopupMenu popup;

    public OptionsPopup(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        menu = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> itemClickListener != null && itemClickListener.onMenuItemClick(item));
    }

    public class Helper {
        public boolean tryShow() {
            popup.show();
            return true;
        }
    }
}
