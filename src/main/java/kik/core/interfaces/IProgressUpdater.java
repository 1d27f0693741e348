/*
 * Receives an integer progress value through a single callback method.
 */
package kik.core.interfaces;

public interface IProgressUpdater {
    void updateProgress(int pct);
}
