/*
 * Empty type with no members, taken as an ignored argument by an InnerDataSetObserver constructor.
 */
package jalbetro.ui.view;

class InnerObserverMarker
{
}
