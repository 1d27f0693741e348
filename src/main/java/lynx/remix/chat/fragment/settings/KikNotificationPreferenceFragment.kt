/*
 * Builds the notification settings screen by adding preferences to the screen that the parent
 * fragment creates. Once the base view exists, the screen gets a title and key, and then the
 * preference set is chosen by platform level. On API 26 and above there is one
 * system-notifications entry; below that there are separate sound, vibration and LED color
 * entries. Both paths then add the new-chats mute toggle and a help notice, in that order.
 */
package lynx.remix.chat.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenterex.sdkutils.DeviceVersion

import lynx.remix.R
import lynx.remix.widget.preferences.KikNotificationHelpNotice
import lynx.remix.widget.preferences.KikSystemNotificationsPreference
import lynx.remix.widget.preferences.LEDNotificationPreference
import lynx.remix.widget.preferences.NotifyNewPeoplePreference
import lynx.remix.widget.preferences.NotifySoundPreference
import lynx.remix.widget.preferences.VibratePreference

class KikNotificationPreferenceFragment : KikPreferenceFragment() {
    class FragmentBundle : KikPreferenceFragment.FragmentBundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * The parent must run first so that preferenceScreen exists before it is titled and
         * filled.
         */
        val retVal = super.onCreateView(inflater, container, savedInstanceState)
        preferenceScreen.title = getString(R.string.title_notifications)
        /**
         * The key reuses the localized title string, so its value changes with the device
         * language.
         */
        preferenceScreen.key = getString(R.string.title_notifications)

        /**
         * On API 26 and above, the three per-message controls are replaced by a single entry.
         */
        if (DeviceVersion.atLeast(26)) {
            preferenceScreen.addPreference(KikSystemNotificationsPreference(context, null).apply{
                this.isEnabled = true
                this.title = getString(R.string.title_in_app_alerts)
                this.summary = getString(R.string.in_app_alerts_description)
                })
        } else {
            preferenceScreen.addPreference(

                    NotifySoundPreference(context, null).apply {
                        this.title = getString(R.string.title_sound)
                        this.summary = getString(R.string.play_sound_on_new_message)
                        this.key = "kik.sound"
                    })

            preferenceScreen.addPreference(VibratePreference(context, null).apply {
                this.title = getString(R.string.title_vibration)
                this.summary = getString(R.string.vibrate_on_new_message)
                this.key = "kik.vibrate"
                // The top divider separates this entry from the sound entry added just before it.
                this.setDividerFlags(KikPreferenceFragment.TOP_DIVIDER_FLAG)
            })
            preferenceScreen.addPreference(LEDNotificationPreference(context, null).apply {
                entries = resources.getStringArray(R.array.led_colors)
                entryValues = resources.getStringArray(R.array.led_values)
                this.title = getString(R.string.title_led_color)
                this.summary = getString(R.string.change_led_color_summary)
                this.key = "kik.led.color"
                this.setDividerFlags(KikPreferenceFragment.TOP_DIVIDER_FLAG)
            })
        }
        preferenceScreen.addPreference(NotifyNewPeoplePreference(context, null).apply {
            this.title = getString(R.string.title_mute_new_chats)
            this.summary = getString(R.string.description_mute_new_chats_preference)
            this.key = "kik.new.people.notify"
            // OR-ing the two flags gives this entry both a top divider and a full-width bottom
            // divider.
            this.setDividerFlags(KikPreferenceFragment.FULL_BOTTOM_DIVIDER_FLAG or KikPreferenceFragment.TOP_DIVIDER_FLAG)
        })
        preferenceScreen.addPreference(KikNotificationHelpNotice(context,null).apply {
            this.key = "kik.system.notification"
        })

        /**
         * The non-null assertion throws if the parent returned no view.
         */
        return retVal!!
    }
    /**
     * This only delegates to the parent and adds no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
