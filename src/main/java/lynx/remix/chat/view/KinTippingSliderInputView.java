/*
 * A validateable input view that pairs a SeekBar with the base class's text field _inputView.
 * Moving the slider writes its progress into the field as text, and a text watcher empties the
 * field whenever that text is exactly "0". Data binding feeds in two BigDecimal observables: one
 * is shown as a whole-number balance and the other becomes the slider's maximum. Neutral and
 * success subtexts go through the injected "Kin" markdown provider with fixed image-span
 * parameters before reaching the base class, and each such update is followed by
 * evaluateValidityState.
 */
package lynx.remix.chat.view;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenterex.util.BindingHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import lynx.remix.R;
import lynx.remix.commons.MarkdownProvider;
import lynx.remix.util.CenteredImageSpan;
import lynx.remix.util.DaggerUtil;

import rx.Observable;

public class KinTippingSliderInputView extends AbstractValidateableInputView
{
    /**
     * matches() needs the pattern to cover the whole text, so "05" and "10" don't match even
     * though they contain a 0.
     */
    private static final Pattern LEADING_ZERO_PATTERN = Pattern.compile("^0");

    @Inject
    @Named("Kin")
    MarkdownProvider markdownProvider;
    /**
     * Three CenteredImageSpan settings (setSize 10f, setHeight 10f, setOffset 2) that
     * hideSubtextIfChanged passes with every markdown conversion.
     */
    private MarkdownProvider.SpanParams[] spanParams =  new MarkdownProvider.SpanParams[]{
            new MarkdownProvider.SpanParams<>(CenteredImageSpan.class, "setSize", 10f),
            new MarkdownProvider.SpanParams<>(CenteredImageSpan.class, "setHeight", 10f),
            new MarkdownProvider.SpanParams<>(CenteredImageSpan.class, "setOffset", 2)};

    public KinTippingSliderInputView(Context context)
    {
        super(context);
    }

    public KinTippingSliderInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public KinTippingSliderInputView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public KinTippingSliderInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private SeekBar slider;
    private TextView balanceText;

    /**
     * Binding adapter for the kinBalance attribute: it hands the observable and setKinBalance to
     * BindingHelpers.bindViewProperty, so delivered balances go through the integer conversion in
     * setKinBalance.
     */
    @BindingAdapter("kinBalance")
    public static void bindKinBalance(KinTippingSliderInputView view, Observable<BigDecimal> kinBalance)
    {
        BindingHelpers.bindViewProperty(0, view::setKinBalance, view, kinBalance);
    }

    /**
     * Same wiring for the sliderMaxValue attribute, routed to setSliderMaxValue.
     */
    @BindingAdapter("sliderMaxValue")
    public static void bindSliderMaxValue(KinTippingSliderInputView view, Observable<BigDecimal> sliderMaxValue)
    {
        BindingHelpers.bindViewProperty(1, view::setSliderMaxValue, view, sliderMaxValue);
    }

    @Override
    protected void init(Context context, AttributeSet attrs)
    {
        // Injection runs before super.init, so markdownProvider is already set if anything the
        // base init triggers reaches setNeutralText or setSuccessText.
        DaggerUtil.getKikCommonsComponent(context).inject(this);
        super.init(context, attrs);
        // These lookups happen after super.init returns; until then slider and balanceText are
        // null.
        slider = (SeekBar)findViewById(R.id.tipping_sliding_input);
        balanceText = (TextView)findViewById(R.id.kin_balance_text_view);

        // At large font scales the field's text is shrunk by the same factor. getTextSize returns
        // pixels, so the size is set back in pixels: 26px at scale 1.3 becomes 20px. Below 1.3 the
        // size is left untouched.
        if (getResources().getConfiguration().fontScale >= 1.3f) {
            _inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _inputView.getTextSize() / 1.3f);
        }

        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for programmatic progress changes as well as user drags. Progress 0
                // writes "0", which the text watcher below then clears, so the slider's low end
                // leaves the field empty.
                _inputView.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        _inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // clears the field when its whole text is "0"
                boolean isLeadingZeros = LEADING_ZERO_PATTERN.matcher(s).matches();
                if(isLeadingZeros)
                {
                    // Clearing fires this watcher again with empty text, which doesn't match, so
                    // it stops after one round.
                    _inputView.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The hint uses the same kik_blue as the neutral and error text colors below.
        _inputView.setHintTextColor(getResources().getColor(R.color.kik_blue));
    }

    @Override
    protected void updateHint() {
        // the hint is left unchanged
    }

    private CharSequence hideSubtextIfChanged(CharSequence text) {
        CharSequence markdownText = null;
        // A null text stays null and never reaches the markdown provider; any other text gets
        // spanParams applied to its spans.
        if(text != null){
            markdownText = markdownProvider.applyMarkdownWithParams(text, spanParams);
        }
        return markdownText;
    }

    @Override
    public void setNeutralText(CharSequence text) {
        super.setNeutralText(hideSubtextIfChanged(text));

        // The validity check runs after the base setter has received the converted text.
        evaluateValidityState();
    }

    @Override
    public void setSuccessText(CharSequence text) {
        super.setSuccessText(hideSubtextIfChanged(text));

        evaluateValidityState();
    }

    @Override
    protected long declareSubtextAnimations() {
        //Animate the subtext in and out
        _showPvhList.add(PropertyValuesHolder.ofFloat("translationY", 16f, -24f));
        // The 16 to -24 translationY slide goes into _showPvhList before the base class declares
        // its own animations; the method then returns 400.
        super.declareSubtextAnimations();
        return 400L;
    }

    @Override
    protected int getNeutralSubtextColor()
    {
        // Neutral and success subtexts share this one darkened color, so the two states don't
        // differ in color.
        return getResources().getColor(R.color.message_attribution_color_darkened);
    }

    @Override
    protected int getSuccessSubtextColor()
    {
        return getResources().getColor(R.color.message_attribution_color_darkened);
    }

    @Override
    protected int getErrorTextColor()
    {
        // Error text uses the same kik_blue as neutral text, so an error doesn't change the text
        // color.
        return getResources().getColor(R.color.kik_blue);
    }

    @Override
    protected int getNeutralTextColor()
    {
        return getResources().getColor(R.color.kik_blue);
    }

    public void setKinBalance(BigDecimal balance)
    {
        // The fractional part is dropped, then intValueExact throws ArithmeticException on a value
        // outside int range: 12.00 and 12.5 both give 12. A null balance throws too.
        final int intBalance = balance.setScale(0, RoundingMode.DOWN).intValueExact();
        // Concatenating with "" turns the int into its decimal string.
        balanceText.setText("" + intBalance);
    }

    public void setSliderMaxValue(BigDecimal sliderMaxValue)
    {
        // Same conversion as setKinBalance; the result becomes the slider's maximum progress.
        final int intMaxValue = sliderMaxValue.setScale(0, RoundingMode.DOWN).intValueExact();
        // For example, 250.9 gives a maximum of 250, so progress runs from 0 to 250.
        slider.setMax(intMaxValue);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.kin_tipping_slider_input_view;
    }
}
