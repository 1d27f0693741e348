package jalbetro.dont_go_skid_now_d.dont_go_skid_now_a;

/**
 * The owner of a settings module tree (ModuleItem / ModuleNode).
 */
public class dont_go_skid_now_a {
}
