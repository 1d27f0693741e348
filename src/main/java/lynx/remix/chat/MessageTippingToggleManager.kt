/*
 * Keeps at most one message's tipping panel open: toggling closes any other opened message, then
 * flips the tapped message between animating in and out.
 */
package lynx.remix.chat

import lynx.remix.chat.vm.messaging.AbstractMessageViewModel
import lynx.remix.widget.KinMessageTippingLayout

class MessageTippingToggleManager {
    companion object {
        /**
         * Built on first access to instance and shared after that.
         */
        private val lazyInstance : Lazy<MessageTippingToggleManager> = lazy { MessageTippingToggleManager() }
        val instance : MessageTippingToggleManager get() = lazyInstance.value
    }
    
    private var currentViewModel : AbstractMessageViewModel? = null
    
    fun toggle(viewModel: AbstractMessageViewModel) {
        // Only a different, previously opened view model is sent ANIMATE_OUT.
        if (currentViewModel != viewModel) {
            currentViewModel?.kinMessageTippingAnimationState?.onNext(
                KinMessageTippingLayout.KinMessageAnimationState.ANIMATE_OUT)
        }
        val next = viewModel.kinMessageTippingAnimationState
        // Either in state counts as open, so the tap closes it and forgets it; any other value,
        // null included, opens it.
        when (next.value) {
            KinMessageTippingLayout.KinMessageAnimationState.NO_ANIMATION_IN,
            KinMessageTippingLayout.KinMessageAnimationState.ANIMATE_IN -> {
                currentViewModel = null
                next.onNext(KinMessageTippingLayout.KinMessageAnimationState.ANIMATE_OUT)
            }
            else -> {
                currentViewModel = viewModel
                next.onNext(KinMessageTippingLayout.KinMessageAnimationState.ANIMATE_IN)
            }
        }
    }
}
