/*
 * A dialog whose builder fixes its content to the thank-you layout, with a Done button that has no
 * listener. Builder.setView throws, so callers cannot replace that content; the constructor calls
 * super.setView to get past its own override.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.view.View;

import lynx.remix.R;

public class KikThankYouDialogFragment extends KikDialogFragment {

	@Override
	public void setView(View view) {
		super.setView(view);
	}

	public static class Builder extends KikDialogFragment.Builder {
		public Builder(Context context) {
			super(new KikThankYouDialogFragment());
			View viewLayout = View.inflate(context, R.layout.layout_thank_you_dialog, null);
			super.setView(viewLayout);
			setPositiveButton(R.string.title_done, null);
		}

		@Override
		public KikDialogFragment.Builder setView(View view) {
			throw new IllegalArgumentException("You must not set a custom view on this builder.");
		}
	}

}
