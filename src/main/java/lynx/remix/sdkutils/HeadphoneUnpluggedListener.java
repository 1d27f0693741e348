package lynx.remix.sdkutils;

/** Told when the headphones are pulled out, so that sound does not go on from the speaker. */
public interface HeadphoneUnpluggedListener {
    void headphonesUnplugged();
}
