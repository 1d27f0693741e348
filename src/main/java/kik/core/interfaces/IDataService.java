package kik.core.interfaces;

/**
 * The data service that the video chat view is given by the graph. The view calls none of its
 * members, so it has none yet.
 */
public interface IDataService {
}
