/*
 * Shows one picture full screen, chosen by the type, url and jid in the fragment's arguments.
 * onCreate injects the loaders and services and wraps the arguments in the FragmentBundle.
 * onCreateView then picks the title, shows either the profile image view or the content image
 * view, and starts the load. If there is no url, it binds a background photo view model by jid
 * instead. The open, save and video controls stay hidden for every type. onDestroyView releases
 * the bindings that onCreateView made.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenterex.cache.ContactImageRequest;
import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.MyPicImageRequest;
import com.fenterex.cache.ProfileImageView;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import lynx.remix.R;
import lynx.remix.chat.vm.chats.profile.FullScreenBackgroundPhotoViewModel;
import lynx.remix.databinding.ActivityViewPictureBinding;
import lynx.remix.widget.KikNetworkedImageView;

/**
 * Shows one picture full screen: a profile picture (the user's own or a contact's), a background
 * photo, or a picture from a chat. The picture is loaded from the bundle's photo url.
 */
public class ViewPictureFragment extends KikIqFragmentBase {

    /**
     * Type codes are stored under KEY_TYPE; a bundle with none set reads as TYPE_PROFILE_PIC,
     * because getType defaults to 0.
     */
    static final int TYPE_PROFILE_PIC = 0;
    static final int TYPE_MY_PIC = 1;
    static final int TYPE_BACKGROUND_PHOTO = 2;
    static final int TYPE_CHAT_PIC = 3;
    static final int TYPE_GALLERY_PIC = 4;

    /**
     * Typed accessors over the argument keys; each setter returns this so calls chain, e.g. new
     * FragmentBundle().setPhotoUrl(url).setTypeChatPic().
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_JID = "ViewPictureFragment.jid";
        private static final String KEY_PHOTO_URL = "ViewPictureFragment.photoUrl";
        private static final String KEY_PHOTO_PREVIEW = "ViewPictureFragment.photoPreview";
        private static final String KEY_CONTENT_MESSAGE = "ViewPictureFragment.contentMessage";
        private static final String KEY_VIDEO_TIME = "ViewPictureFragment.currentVideoTime";
        private static final String KEY_TYPE = "ViewPictureFragment.type";
        private static final String KEY_FROM_GALLERY = "ViewPictureFragment.fromGallery";

        public FragmentBundle setJid(String jid) {
            putString(KEY_JID, jid);
            return this;
        }

        public String getJid() {
            return getString(KEY_JID);
        }

        public FragmentBundle setPhotoUrl(String url) {
            putString(KEY_PHOTO_URL, url);
            return this;
        }

        public String getPhotoUrl() {
            return getString(KEY_PHOTO_URL);
        }

        public FragmentBundle setPhotoPreview(String imageToken) {
            putString(KEY_PHOTO_PREVIEW, imageToken);
            return this;
        }

        public String getPhotoPreview() {
            return getString(KEY_PHOTO_PREVIEW);
        }

        public FragmentBundle setContentMessage(KikContentMessageParcelable message) {
            putParcelable(KEY_CONTENT_MESSAGE, message);
            return this;
        }

        public KikContentMessageParcelable getContentMessage() {
            return (KikContentMessageParcelable) getParcelable(KEY_CONTENT_MESSAGE);
        }

        public FragmentBundle setCurrentVideoTime(long time) {
            putLong(KEY_VIDEO_TIME, time);
            return this;
        }

        public long getCurrentVideoTime() {
            // Gives 0 when no time was stored.
            return getLong(KEY_VIDEO_TIME, 0);
        }

        public FragmentBundle setTypeProfilePic() {
            putInt(KEY_TYPE, TYPE_PROFILE_PIC);
            return this;
        }

        public FragmentBundle setTypeMyPic() {
            putInt(KEY_TYPE, TYPE_MY_PIC);
            return this;
        }

        public FragmentBundle setTypeBackgroundPhoto() {
            putInt(KEY_TYPE, TYPE_BACKGROUND_PHOTO);
            return this;
        }

        public FragmentBundle setTypeChatPic() {
            putInt(KEY_TYPE, TYPE_CHAT_PIC);
            return this;
        }

        /** A picture of an image search or the device's gallery; fromGallery when it is on the device. */
        public FragmentBundle setTypeGalleryPic(boolean fromGallery) {
            putInt(KEY_TYPE, TYPE_GALLERY_PIC);
            putBoolean(KEY_FROM_GALLERY, fromGallery);
            return this;
        }

        public boolean isFromGallery() {
            // False unless setTypeGalleryPic stored a value.
            return getBoolean(KEY_FROM_GALLERY, false);
        }

        public int getType() {
            // With no type set, the screen acts as a contact's profile picture: profImageView, the
            // profile title and the contact loader.
            return getInt(KEY_TYPE, TYPE_PROFILE_PIC);
        }
    }

    // views (ViewPictureFragment_ViewBinding)
    ViewGroup _topbar;
    ViewGroup openButton;
    ContentImageView contentImageView;
    ProfileImageView profImageView;
    ImageButton _saveButton;
    TextView title;
    VideoView _videoView;
    ImageView _videoPlayIcon;
    FrameLayout _videoViewContainer;

    // injected (ViewPictureFragment_MembersInjector)
    @Inject @Named("ContentImageLoader") KikVolleyImageLoader contentImageLoader;
    @Inject @Named("ContactImageLoader") KikVolleyImageLoader contactImageLoader;
    @Inject protected IProfile _profile;
    @Inject protected IUserProfile _userProfile;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IImageManager _imageManager;
    @Inject protected IUrlConstants _urlConstants;
    @Inject protected IStorage _storage;
    @Inject protected IClientStorage _clientStorage;

    /**
     * Filled from getArguments() in onCreate; onCreateView reads it, so it relies on onCreate
     * having run first.
     */
    private final FragmentBundle bundle = new FragmentBundle();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before onCreateView, which needs the loaders, _profile and _userProfile.
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_view_picture, container, false);
        // Fills the view fields from root; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, root);
        root.findViewById(R.id.back_button).setOnClickListener(v -> finish());
        int type = bundle.getType();
        // This one flag picks the title, which image view is shown and which loader fetches the
        // picture.
        boolean profile = type == TYPE_PROFILE_PIC || type == TYPE_MY_PIC;
        // TYPE_CHAT_PIC and TYPE_GALLERY_PIC both fall through to title_photo.
        title.setText(profile ? R.string.title_profile_picture : type == TYPE_BACKGROUND_PHOTO ? R.string.title_background_photo : R.string.title_photo);
        // The open, save and video controls are hidden for every type; only the image views depend
        // on the type.
        openButton.setVisibility(View.GONE);
        _saveButton.setVisibility(View.GONE);
        _videoViewContainer.setVisibility(View.GONE);
        _videoView.setVisibility(View.GONE);
        _videoPlayIcon.setVisibility(View.GONE);
        // Exactly one of the two image views is visible, and the load below targets that same
        // view.
        profImageView.setVisibility(profile ? View.VISIBLE : View.GONE);
        contentImageView.setVisibility(profile ? View.GONE : View.VISIBLE);
        String url = bundle.getPhotoUrl();
        // With no url, only TYPE_BACKGROUND_PHOTO loads anything; other types leave the visible
        // image view empty.
        if (url != null) {
            // the view's own request: a bitmap set from outside gives way to its default on the next layout pass
            KikNetworkedImageView target = profile ? profImageView : contentImageView;
            // one's own picture keys on its upload time, as on the profile, and a contact's on his, as his circle does:
            // a new one at the same address is not the old one
            KikImageRequest request = type == TYPE_MY_PIC ? MyPicImageRequest.getProfileRequest(_userProfile.getProfileData(), null, 0, 0, null, true, false, _mixpanel)
                    : type == TYPE_PROFILE_PIC ? ContactImageRequest.getContactImageRequest(_profile.getContact(bundle.getJid(), false), null, 0, 0, null, true, false) : null;
            // For TYPE_CHAT_PIC the request is null, so a SimpleUrlRequest for url at sizes 0, 0
            // goes into contentImageView through contentImageLoader. For TYPE_MY_PIC the request
            // is built from the profile data, and the url only decides that a load happens.
            target.setImageRequest(request != null ? request : SimpleUrlRequest.getSimpleUrlRequest(url, 0, 0), profile ? contactImageLoader : contentImageLoader);
        } else if (type == TYPE_BACKGROUND_PHOTO) {
            // opened with the jid alone: the screen's binding shows that user's background photo
            ActivityViewPictureBinding.bind(root).setPhotoTimestampModel(attachVm(new FullScreenBackgroundPhotoViewModel(BareJid.fromString(bundle.getJid()))));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // The null check lets a second call pass harmlessly; bindings are released before the base
        // class tears the view down.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
