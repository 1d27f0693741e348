package jalbetro.module.owner;

/**
 * The owner of a settings module tree (ModuleItem / ModuleNode).
 */
public class ModuleOwner {
}
