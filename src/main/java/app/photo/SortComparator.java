/*
 * A comparator that picks one of four orderings by the kind given at construction. Kind 0 sorts
 * Size values by area, largest first; kind 1 uses natural Comparable order; kind 2 orders n_2
 * entries by their fields; any other kind orders FolderItem values by name.
 */
package app.photo;

import android.util.Size;

import app.filter.ui.FolderItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.n_2;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Size lhs = (Size) first;
                Size rhs = (Size) second;
                Intrinsics.checkNotNullParameter(lhs, "lhs");
                Intrinsics.checkNotNullParameter(rhs, "rhs");
                // Areas are computed as long so large dimensions cannot overflow int. 1920x1080
                // (2073600) against 1280x720 (921600) returns -1, which puts the larger size
                // first.
                long right = ((long) rhs.getWidth()) * ((long) rhs.getHeight());
                long left = ((long) lhs.getWidth()) * ((long) lhs.getHeight());
                if (right < left) {
                    return -1;
                } else {
                    if (right == left) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            case 1:
                Comparable o1 = (Comparable) first;
                Comparable o2 = (Comparable) second;
                int result = o1.compareTo(o2);
                return result;

            case 2:
                n_2 holder_info = (n_2) first;
                n_2 holder_info_2 = (n_2) second;
                // Entries with a non-null d come first, then those with a true, then a higher b,
                // then a lower c. For example, b 5 sorts before b 2 because 2 - 5 is negative.
                if ((holder_info.d == null) != (holder_info_2.d == null)) {
                    if (holder_info.d == null) {
                        return 1;
                    }

                    return -1;
                } else if (holder_info.a != holder_info_2.a) {
                    if (holder_info.a) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (holder_info.b == holder_info_2.b) {
                    int left_index = holder_info.c;
                    int right_index = holder_info_2.c;
                    if (left_index == right_index) return 0;
                    return left_index - right_index;
                } else {
                    return holder_info_2.b - holder_info.b;
                }
            default:
                FolderItem info_2 = (FolderItem) second;
                Intrinsics.checkNotNullParameter((FolderItem) first, "info0");
                Intrinsics.checkNotNullParameter(info_2, "info1");
                String name_left = ((FolderItem) first).name;
                String name_right = info_2.name;
                // Uses String.compareTo, so the order is case-sensitive and "Zoo" sorts before
                // "apple".
                return name_left.compareTo(name_right);

        }

    }
}
