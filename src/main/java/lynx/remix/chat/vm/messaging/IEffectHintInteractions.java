package lynx.remix.chat.vm.messaging;

public interface IEffectHintInteractions {

  /**
   * Checked before the hint is displayed. onEffectHintShown is the matching report afterwards.
   */
  boolean shouldShowEffectHint();

  /**
   * To be called after the effect hint is shown.
   */
  void onEffectHintShown();
}
