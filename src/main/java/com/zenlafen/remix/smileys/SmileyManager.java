package com.zenlafen.remix.smileys;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SmileyImageRequest;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.message.model.attachments.RenderInstructionSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IXDataManager;

import lynx.remix.R;
import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.interfaces.SmileyClickHandler;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.ISharedPrefProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The user's smileys: which ones they have in each category, which one of a category is shown for its text,
 * and the smiley tray's state. Smileys are kept on the device and copied to the user's account data; once
 * the account data is ready (the ready promise), smileys saved there are brought back.
 */
public class SmileyManager {
    /** The smileys' image host when the "smiley-cdn-url" setting is not set: this machine. */
    static final String DEFAULT_CDN_URL = "http://127.0.0.1:8090/smileys/";
    /** The setting that holds the smiley shop page's address. */
    public static final String CONFIG_SHOP_URL = "smiley-shop-url";
    /** The shop page when the "smiley-shop-url" setting is not set: this machine. */
    static final String DEFAULT_SHOP_URL = "http://127.0.0.1:8090/smileys/shop";
    private final ISmileyStorage storage;
    private final PublishSubject<String> smileyUpdatedSubject = PublishSubject.create();
    private final PublishSubject<Smiley> activeSmileyChangedSubject = PublishSubject.create();

    public SmileyManager(Context context, IXDataManager xDataManager, IStorage storage, Promise<Object> accountDataReady,
                         IUserProfile userProfile, ISHA1Provider sha1Provider, ISharedPrefProvider sharedPrefProvider,
                         IMultiCoreStorageLocationProvider locationProvider) {
        this.storage = new xSmileyManagerStorage(new SmileyStorage(storage), xDataManager, storage,
                KikConfigurations.getInstance(), sharedPrefProvider);
        KikConfigurations.getInstance().addConfiguration(new StringConfiguration(SmileyImageRequest.CONFIG_CDN_URL, DEFAULT_CDN_URL,
                new String[]{DEFAULT_CDN_URL}, null, true, sharedPrefProvider));
        KikConfigurations.getInstance().addConfiguration(new StringConfiguration(CONFIG_SHOP_URL, DEFAULT_SHOP_URL,
                new String[]{DEFAULT_SHOP_URL}, null, false, null));
        accountDataReady.add(new PromiseListener<Object>() {
            @Override
            public void succeeded(Object result) {
                restoreSmileys();
            }
        });
    }

    private void restoreSmileys() {
        storage.restoreList().add(new PromiseListener<Boolean>() {
            @Override
            public void succeeded(Boolean restored) {
                if (Boolean.TRUE.equals(restored)) {
                    for (String category : storage.getAlternateSmileys().keySet()) {
                        smileyUpdatedSubject.onNext(category);
                    }
                }
            }
        });
    }

    /**
     * Emits the category whose shown smiley changed.
     */
    public Observable<String> smileyUpdated() {
        return smileyUpdatedSubject.asObservable();
    }

    /**
     * Emits the smiley newly chosen to be shown for its category.
     */
    public Observable<Smiley> getActiveSmileyChangedObservable() {
        return activeSmileyChangedSubject.asObservable();
    }

    /**
     * Shows smiley for its category's text from now on.
     */
    public void setActiveSmiley(Smiley smiley) {
        // a smiley chosen in the shop that the user did not have yet joins their smileys (and their account data)
        if (storage.getSmileyForId(smiley.getId()) == null) {
            storage.saveSmileys(Collections.singletonList(smiley));
        }
        storage.saveActiveAlternateSmiley(new AlternateSmileys(smiley.getCategory(), smiley.getId()));
        activeSmileyChangedSubject.onNext(smiley);
        smileyUpdatedSubject.onNext(smiley.getCategory());
    }

    /**
     * The id of the smiley shown for category, or null when the user has not chosen one.
     */
    public String getActiveIdForCategory(String category) {
        AlternateSmileys alternate = storage.getAlternateSmileys().get(category);
        return alternate == null ? null : alternate.getActiveId();
    }

    /**
     * The user's smileys of category, in the order they were saved.
     */
    public List<Smiley> getSmileysForCategory(String category) {
        List<Smiley> smileys = new ArrayList<>();
        for (Smiley smiley : storage.getList()) {
            if (category != null && category.equals(smiley.getCategory())) {
                smileys.add(smiley);
            }
        }
        return smileys;
    }

    /**
     * The smileys the tray shows, one per category (in the order of each category's first saved
     * smiley): the one chosen for the category, else its first.
     */
    public List<Smiley> getActiveSmileys() {
        final java.util.LinkedHashMap<String, Smiley> byCategory = new java.util.LinkedHashMap<>();
        for (Smiley smiley : storage.getList()) {
            final String category = smiley.getCategory();
            if (category == null) {
                continue;
            }
            final String activeId = getActiveIdForCategory(category);
            if (!byCategory.containsKey(category) || (activeId != null && activeId.equals(smiley.getId()))) {
                byCategory.put(category, smiley);
            }
        }
        return new ArrayList<>(byCategory.values());
    }

    public void markSmileyTrayOpened() {
        storage.markSmileyTrayOpened();
    }

    public void markSmileyCategoryOpened(Smiley smiley) {
        storage.markSmileyCategoryOpened(smiley);
    }

    public boolean isLongPressCompleted() {
        return storage.isLongPressCompleted();
    }

    public void markLongPressCompleted() {
        storage.markLongPressCompleted();
    }

    /**
     * The text with its smileys drawn: each render instruction of the message marks the range of
     * the text ([start, end)) that a smiley of a category stands in for. The smiley is drawn at
     * sizeDip (twice that for a big smiley) and reports taps to the click handler, unless the text
     * is a preview (a chat list's last message line), where it is only drawn. Instructions outside
     * the text are skipped.
     */
    public static CharSequence getTextWithSmileys(Context context, CharSequence text, RenderInstructionSet instructions,
                                                  int sizeDip, boolean preview, SmileyClickHandler clickHandler, boolean bigSmiley) {
        if (text == null) {
            return "";
        }
        if (instructions == null || instructions.getInstructionList() == null || instructions.getInstructionList().isEmpty()) {
            return text;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        final float density = context.getResources().getDisplayMetrics().density;
        final int sizePx = Math.max(1, (int) (sizeDip * (bigSmiley ? 2 : 1) * density));
        for (RenderInstruction instruction : instructions.getInstructionList()) {
            final Integer start = instruction.getStart();
            final Integer end = instruction.getEnd();
            if (start == null || end == null || start < 0 || end > text.length() || start >= end) {
                continue;
            }
            final Drawable drawable = smileyPicture(context, instruction, sizePx, bigSmiley);
            drawable.setBounds(0, 0, sizePx, sizePx);
            final ClickableSmileySpan span = new ClickableSmileySpan(drawable, text.subSequence(start, end).toString(),
                    instruction.getId(), instruction.getCategoryId(), preview ? null : clickHandler, bigSmiley);
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The smiley's own picture from the smiley host (large for a big smiley) once the image loader holds it, else the
     * placeholder; when the picture arrives, smileyUpdated() has the texts drawn again.
     */
    private static Drawable smileyPicture(Context context, RenderInstruction instruction, int sizePx, boolean large) {
        final SmileyImageRequest request = SmileyImageRequest.getSmileyRequest(instruction.getId(), bitmap -> { }, 0, 0, error -> { }, large);
        if (request != null) {
            final CoreComponent graph = DaggerUtil.getCoreComponent(context);
            final KikVolleyImageLoader.ImageContainer held = graph.contentImageLoader().get(request, new KikVolleyImageLoader.ImageListener() {
                @Override
                public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null && !isImmediate) {
                        graph.smileyManager().smileyUpdatedSubject.onNext(instruction.getCategoryId());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }, sizePx, sizePx);
            if (held.getBitmap() != null) {
                return new BitmapDrawable(context.getResources(), held.getBitmap());
            }
        }
        return context.getResources().getDrawable(R.drawable.img_smiley_placeholder).mutate();
    }

    /** The address of the smiley's page in the smiley shop. */
    static String shopPage(String smileyId) {
        return KikConfigurations.getInstance().getConfiguration(CONFIG_SHOP_URL).getValue() + "/" + smileyId;
    }

    /**
     * What a category's cell in the smiley tray shows: the chosen smiley, and whether it is new since the
     * tray or the category was last opened.
     */
    public static class SmileyCategoryInfo {
        private final Smiley activeSmiley;
        private final long trayLastOpened;
        private final long categoryLastOpened;
        private final long installDate;

        public SmileyCategoryInfo(Smiley activeSmiley, long trayLastOpened, long categoryLastOpened, long installDate) {
            this.activeSmiley = activeSmiley;
            this.trayLastOpened = trayLastOpened;
            this.categoryLastOpened = categoryLastOpened;
            this.installDate = installDate;
        }

        public Smiley getActiveSmiley() {
            return activeSmiley;
        }

        /**
         * Installed after the category was last opened: the user has not used it yet.
         */
        public boolean hasNewSmiley() {
            return installDate > categoryLastOpened;
        }

        /**
         * Installed after the tray was last opened: the user has not even seen it yet.
         */
        public boolean hasUnviewedSmiley() {
            return installDate > trayLastOpened;
        }
    }
}
