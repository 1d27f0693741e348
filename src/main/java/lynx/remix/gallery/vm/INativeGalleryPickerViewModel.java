package lynx.remix.gallery.vm;

/**
 * Dummy interface to satisfy requirements from vm.navigateTo(...)
 */
public interface INativeGalleryPickerViewModel {
}
