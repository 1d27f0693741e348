package lynx.remix.chat.vm.chats.publicgroups;

public class PublicGroupHeaderViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupHeaderViewModel {
  private final String text;

  public PublicGroupHeaderViewModel(String text) {
    // Uses the text's hash as the row id and marks the row as first but not last in its section.
    super(text.hashCode(), true, false);
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public LayoutType layoutType() {
    return LayoutType.Header;
  }

  @Override
  public void onItemClick() {
  }
}
