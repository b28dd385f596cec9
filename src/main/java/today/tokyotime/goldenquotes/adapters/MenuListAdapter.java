/*
 * Shows the drawer from menuList, where each Category's isSection flag picks its row kind through
 * getItemViewType. Section rows inflate item_section and show only the name; menu rows inflate
 * item_menu, show the name and an icon, and report taps to the listener.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.viewholders.MenuViewHolder;
import today.tokyotime.goldenquotes.viewholders.SectionViewHolder;

/**
 * Drawer rows: icon and name, or a section header for a Category marked as section. A row tap
 * passes its Integer position.
 */
public class MenuListAdapter extends BaseRecyclerAdapter {

    private List<Category> menuList;
    private OnItemClickListener onItemClickListener;
    /**
     * Instance fields used as constants: getItemViewType returns one of them and
     * onCreateViewHolder compares against it.
     */
    private int VIEW_TYPE_MENU = 0, VIEW_TYPE_SECTION = 1;

    public MenuListAdapter(Activity activity, List<Category> menuList, OnItemClickListener onItemClickListener) {
        super(activity);
        this.menuList = menuList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example a list of a section named Categories followed by Home yields view types 1
        // and 0, so the first row inflates item_section and the second item_menu.
        if (viewType == VIEW_TYPE_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
            return new SectionViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Category category = menuList.get(position);
        // Section rows get no click listener, so tapping a header does nothing.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).txtSection.setText(category.getName());
        } else if (holder instanceof MenuViewHolder) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.txtMenu.setText(category.getName());
            // Fixed entries carry a drawable, fetched categories an icon url.
            if (category.getIconRes() != 0) {
                menuViewHolder.imgMenu.setImageResource(category.getIconRes());
            } else {
                ImageLoader.getInstance().displayImage(category.getIcon(), menuViewHolder.imgMenu, mUmlOptions, eAnimateFirstListener);
            }
            // Set on each bind, capturing this position; both arguments of OnItemClicked are the
            // position, and a null listener makes the tap a no-op.
            menuViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind follows the item's isSection flag, which only setSection turns on; a
        // Category never marked is a menu row.
        return menuList.get(position).isSection() ? VIEW_TYPE_SECTION : VIEW_TYPE_MENU;
    }
}
