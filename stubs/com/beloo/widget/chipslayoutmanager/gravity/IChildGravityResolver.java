// Stand-in for com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver of the ChipsLayoutManager
// library, which no registry serves: the vertical gravity of the item at a position within its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
