/*
 * Dagger module that supplies three named KikVolleyImageLoader bindings and builds the image
 * providers on top of them. The contact and content loaders come from the IClientStorage, and the
 * card loader comes from the CardIconManager; both are handed in through the constructor. Each
 * provider method wraps requester classes in RxJava 1 Observable.Transformer lambdas: a
 * transformer receives an Observable of some entity and emits one requester built around that
 * observable, the loader and the resources. The contact and user image providers draw on the
 * contact loader, while the URL provider uses the content loader.
 */
package com.fenterex.modules;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.ContactImageRequester;
import com.fenterex.cache.DisplayOnlyGroupImageRequester;
import com.fenterex.cache.GroupImageRequester;
import com.fenterex.cache.KikGroupImageRequester;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.MyPicImageRequester;
import com.fenterex.cache.UrlImageRequester;
import com.fenterex.cache.UserImageRequester;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import javax.inject.Named;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IUrlImageProvider;
import kik.core.profile.ContactImageProvider;
import kik.core.profile.ProfileImageProvider;
import kik.core.profile.UrlImageProvider;

import lynx.remix.apps.CardIconManager;

import rx.Observable;

@dagger.Module
public class ImageLoaderModule {
    public static final String CONTACT_IMAGE_LOADER = "ContactImageLoader";
    public static final String CONTENT_IMAGE_LOADER = "ContentImageLoader";
    public static final String CARD_IMAGE_LOADER = "CardImageLoader";
    private final IClientStorage clientStorage;
    private final CardIconManager cardIconManager;

    public ImageLoaderModule(IClientStorage clientStorage, CardIconManager cardIconManager){

        this.clientStorage = clientStorage;
        this.cardIconManager = cardIconManager;
    }

    @Named(CONTACT_IMAGE_LOADER)
    @Provides KikVolleyImageLoader providesKikContactImageLoader() {
        return clientStorage.getContactImageLoader();
    }

    @Named(CONTENT_IMAGE_LOADER)
    @Provides KikVolleyImageLoader providesKikContentImageLoader() {
        return clientStorage.getContentImageLoader();
    }

    @Named(CARD_IMAGE_LOADER)
    @Provides KikVolleyImageLoader providesKikCardImageLoader() {
        return cardIconManager.getImageLoader();
    }

    /**
     * Builds four transformers, one each for contacts, the user's own profile, groups and
     * display-only groups, and only the group requester also gets the profile and Mixpanel. They
     * are passed to ContactImageProvider in the order contact, group, display-only group, own
     * profile, which differs from the order they are declared in here.
     */
    @Provides IContactImageProvider<Bitmap> providesContactImageProvider(@Named(CONTACT_IMAGE_LOADER) KikVolleyImageLoader imageLoader,
                                                                 Resources resources, IProfile profile, Mixpanel mixpanel) {
        // The double cast through a raw Observable is needed because the transformer is typed
        // Object to Object while each requester expects a typed Observable.
        Observable.Transformer contactImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new ContactImageRequester((Observable<KikContact>) (Observable) obs, imageLoader, resources));
        Observable.Transformer myProfileImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new MyPicImageRequester((Observable<UserProfileData>) (Observable) obs, imageLoader, resources));
        Observable.Transformer gruopImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new KikGroupImageRequester((Observable<KikGroup>) (Observable) obs, imageLoader, resources, profile, mixpanel));
        Observable.Transformer publicGroupImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new DisplayOnlyGroupImageRequester((Observable<KikDisplayOnlyGroup>) (Observable) obs, imageLoader, resources));
        return new ContactImageProvider<>(contactImage, gruopImage, publicGroupImage, myProfileImage, profile);
    }

    /**
     * Follows the same pattern as the contact provider, but with two transformers for the User and
     * Group domain models, and both read from the contact loader.
     */
    @Provides IProfileImageProvider<Bitmap> providesUserImageProvider(@Named(CONTACT_IMAGE_LOADER) KikVolleyImageLoader imageLoader,
                                                              Resources resources, IProfile profile, Mixpanel mixpanel) {
        Observable.Transformer userImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new UserImageRequester((Observable<User>) (Observable) obs, imageLoader, resources));
        Observable.Transformer gruopImage =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new GroupImageRequester((Observable<Group>) (Observable) obs, imageLoader, resources, profile));
        return new ProfileImageProvider<>(userImage, gruopImage, profile);
    }

    /**
     * Reads from the content loader rather than the contact loader, and its single transformer
     * turns an Observable of URL strings into one UrlImageRequester.
     */
    @Provides IUrlImageProvider<Bitmap> providesUrlImageProvider(@Named(CONTENT_IMAGE_LOADER) KikVolleyImageLoader imageLoader) {
        Observable.Transformer transformer =
                (Observable.Transformer<Object, Object>) obs -> Observable.just(new UrlImageRequester((Observable<String>) (Observable) obs, imageLoader));

        return new UrlImageProvider<>(transformer);
    }
}
