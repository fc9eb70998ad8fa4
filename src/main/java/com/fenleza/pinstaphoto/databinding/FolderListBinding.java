/*
 * Inflates fragment_folder_list and looks up its views once, so callers reach them through fields.
 * The header icon and title are grouped in a Header, and layout holds the ad container.
 */
package com.fenleza.pinstaphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.pinstaphoto.R;

/**
 * Views of fragment_folder_list: the header (icon and title), the folder list and the ad
 * container.
 */
public final class FolderListBinding {

    public final View root;
    public final Header icons2Layout;
    public final ListView listView;
    public final RelativeLayout layout;

    /** The header row of the folder list. */
    public static final class Header {
        public final ImageView photoStackIcon;
        public final TextView content;

        Header(ImageView photoStackIcon, TextView content) {
            this.photoStackIcon = photoStackIcon;
            this.content = content;
        }
    }

    private FolderListBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the inflated layout lacks, so each field depends on
        // these ids being present in fragment_folder_list.
        this.icons2Layout = new Header(root.findViewById(R.id.folder_list_header_icon), root.findViewById(R.id.folder_list_header_text));
        this.listView = root.findViewById(R.id.folder_list_view);
        this.layout = root.findViewById(R.id.folder_list_ad);
    }

    public static FolderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // layout. In that case root is the parent, and the lookups then search the whole parent.
        return new FolderListBinding(inflater.inflate(R.layout.fragment_folder_list, parent, attachToParent));
    }
}
