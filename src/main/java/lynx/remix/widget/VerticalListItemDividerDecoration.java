/*
 * A divider decoration preconfigured with the list divider inset from dimension resources and with
 * the list item separator drawable as its divider.
 */
package lynx.remix.widget;

import android.content.Context;

import lynx.remix.R;

public class VerticalListItemDividerDecoration extends IndentedDividerItemDecoration
{
    public VerticalListItemDividerDecoration(Context context)
    {
        super(context, 1, new int[0], false,
                context.getResources().getDimensionPixelSize(R.dimen.list_divider_inset));

        this.setDivider(context.getResources().getDrawable(R.drawable.list_item_separator));
    }
}
