/*
 * Computes, once in the constructor, the pixel geometry for drawing a cluster of circles inside a
 * square picture: the picture side, a stroke width, one diameter shared by every circle, each
 * circle's center and a horizontal clip offset. Every measure is laid out on a 54 dip square,
 * multiplied by scaleFactor and converted by dipToPixels. The private static helpers depend only
 * on the count and the scale, and the getters return the stored results, so after construction
 * only the list handed out by centers() can change.
 */
package lynx.remix.util;

import android.graphics.Point;

import java.util.ArrayList;

import lynx.remix.chat.KikApplication;

public class CircleCompositeProperties {

    private int pictureSize;
    private int strokeSize;
    private int circleSize;
    private ArrayList<Point> centers;
    private int firstClipOffsetX;
    /**
     * Clamped to at most 9, unlike the count the helpers receive; for 12 contacts this reads 9,
     * while the helpers take their default branches, which also give nine circles.
     */
    private int numContacts;

    /**
     * scaleFactor multiplies dip values before conversion, so 2 lays everything out on a 108 dip
     * picture. Negative counts are not clamped and reach the helpers' default branches.
     */
    public CircleCompositeProperties(int numContacts, int scaleFactor) {
        this.numContacts = (numContacts <= 9 ? numContacts : 9);
        pictureSize = KikApplication.dipToPixels(54 * scaleFactor);
        if (numContacts == 0) {
            // With no contacts the stroke is at least one pixel and is multiplied by scaleFactor
            // after conversion, so scale 3 gives at least 3 px; the other branch converts 2 dip
            // times scale.
            strokeSize = Math.max(1, KikApplication.dipToPixels(0.5f)) * scaleFactor;
        } else {
            strokeSize = KikApplication.dipToPixels(2 * scaleFactor);
        }
        circleSize = diameterFor(numContacts, scaleFactor);
        centers = computeCenters(numContacts, scaleFactor);
        firstClipOffsetX = clipOffsetXFor(numContacts, scaleFactor);
    }

    /**
     * The diameter shrinks as circles are added so they still fit in 54 dip; for 4 contacts, 28
     * dip circles centered at 14 and 40 span 0 to 28 and 26 to 54. Zero contacts get one circle as
     * wide as the picture, and any count above 8 or below 0 gets 15 dip.
     */
    private static int diameterFor(int numContacts, int scaleFactor) {
        final int size;
        switch (numContacts) {
            case 0:
                size = KikApplication.dipToPixels(54 * scaleFactor);
                break;
            case 1:
            case 2:
                size = KikApplication.dipToPixels(36 * scaleFactor);
                break;
            case 3:
                size = KikApplication.dipToPixels(30 * scaleFactor);
                break;
            case 4:
                size = KikApplication.dipToPixels(28 * scaleFactor);
                break;
            case 5:
                size = KikApplication.dipToPixels(22 * scaleFactor);
                break;
            case 6:
                size = KikApplication.dipToPixels(20 * scaleFactor);
                break;
            case 7:
                size = KikApplication.dipToPixels(19 * scaleFactor);
                break;
            case 8:
                size = KikApplication.dipToPixels(17 * scaleFactor);
                break;
            default:
                size = KikApplication.dipToPixels(15 * scaleFactor);
                break;
        }
        return size;
    }

    /**
     * Only counts 4 and 6 get a nonzero offset, 9 and 5 dip times scale; every other count,
     * including 0, yields 0.
     */
    private static int clipOffsetXFor(int numContacts, int scaleFactor) {
        if (numContacts == 4) {
            return KikApplication.dipToPixels(9 * scaleFactor);
        }
        if (numContacts == 6) {
            return KikApplication.dipToPixels(5 * scaleFactor);
        }
        return 0;
    }

    /**
     * Centers use the same dip frame as diameterFor, so each circle's edge is its center plus or
     * minus half the diameter. From 5 contacts on, the points run round a ring from at or near the
     * top, down the left and back up the right. The list has one point for 0, two for 1 or 2,
     * otherwise one per contact, with nine at most.
     */
    private static ArrayList<Point> computeCenters(int numContacts, int scaleFactor) {
        final ArrayList<Point> result = new ArrayList<>();
        switch (numContacts) {
            // The single center is at (27, 27) dip, the middle of the picture on both axes.
            case 0:
                result.add(new Point(
                        KikApplication.dipToPixels(27 * scaleFactor),
                        KikApplication.dipToPixels(27 * scaleFactor)));
                break;
            // A count of 1 falls through, so a single contact also gets two overlapping circles.
            case 1:
            case 2:
                final int isecondLargestImageCenter = KikApplication.dipToPixels(18 * scaleFactor);

                // This 36 dip circle centered at 36 spans 18 to 54 on both axes; the next,
                // centered at 18, spans 0 to 36, so they overlap in the 18 to 36 square.
                result.add(new Point(
                        KikApplication.dipToPixels(36 * scaleFactor),
                        KikApplication.dipToPixels(36 * scaleFactor)));

                result.add(new Point(
                        isecondLargestImageCenter,
                        isecondLargestImageCenter));
                break;
            // Radius 15: the first two sit along the bottom, spanning x 0 to 30 and 24 to 54 at y
            // 24 to 54; the third spans x 11 to 41 and y 0 to 30.
            case 3:
                final int secondLargest = 39 * scaleFactor;

                final int largestImageFirstCoord = 15 * scaleFactor;
                result.add(new Point(
                        KikApplication.dipToPixels(largestImageFirstCoord),
                        KikApplication.dipToPixels(secondLargest)));

                final int bottomMostImageCenter = KikApplication.dipToPixels(secondLargest);
                result.add(new Point(
                        bottomMostImageCenter, bottomMostImageCenter));

                result.add(new Point(
                        KikApplication.dipToPixels(26 * scaleFactor),
                        KikApplication.dipToPixels(largestImageFirstCoord)));
                break;
            // A two-by-two grid at 14 and 40 dip, listed top left, top right, bottom right, bottom
            // left.
            case 4:
                final int secondBest = 14 * scaleFactor;
                final int third = 40 * scaleFactor;
                result.add(new Point(
                        KikApplication.dipToPixels(secondBest), KikApplication.dipToPixels(secondBest)));
                result.add(new Point(
                        KikApplication.dipToPixels(third),
                        KikApplication.dipToPixels(secondBest)));
                result.add(new Point(
                        KikApplication.dipToPixels(third), KikApplication.dipToPixels(third)));
                result.add(new Point(
                        KikApplication.dipToPixels(secondBest), KikApplication.dipToPixels(third)));

                break;
            // Radius 11: the top circle spans y 0 to 22, the bottom pair reach y 53, and the side
            // pair span x 0 to 22 and 32 to 54.
            case 5:
                final int second = 11 * scaleFactor;
                final int third2 = 23 * scaleFactor;
                final int fourth = 42 * scaleFactor;

                result.add(new Point(
                        KikApplication.dipToPixels(27 * scaleFactor),
                        KikApplication.dipToPixels(second)));
                result.add(new Point(
                        KikApplication.dipToPixels(second),
                        KikApplication.dipToPixels(third2)));
                result.add(new Point(
                        KikApplication.dipToPixels(17 * scaleFactor),
                        KikApplication.dipToPixels(fourth)));
                result.add(new Point(
                        KikApplication.dipToPixels(37 * scaleFactor),
                        KikApplication.dipToPixels(fourth)));
                result.add(new Point(
                        KikApplication.dipToPixels(43 * scaleFactor),
                        KikApplication.dipToPixels(third2)));
                break;
            // Radius 10 keeps every circle within 1 to 53 dip; the side circles at x 11 and 43
            // span 1 to 21 and 33 to 53.
            case 6:
                final int eighth = 13 * scaleFactor;
                final int ninth = 18 * scaleFactor;
                final int tenth = 27 * scaleFactor;
                final int eleventh = 36 * scaleFactor;
                final int twelfth = 41 * scaleFactor;
                result.add(new Point(
                        KikApplication.dipToPixels(ninth), KikApplication.dipToPixels(eighth)));
                result.add(new Point(
                        KikApplication.dipToPixels(11 * scaleFactor),
                        KikApplication.dipToPixels(tenth)));
                result.add(new Point(
                        KikApplication.dipToPixels(ninth), KikApplication.dipToPixels(twelfth)));
                result.add(new Point(
                        KikApplication.dipToPixels(eleventh),
                        KikApplication.dipToPixels(twelfth)));
                result.add(new Point(
                        KikApplication.dipToPixels(43 * scaleFactor),
                        KikApplication.dipToPixels(tenth)));
                result.add(new Point(
                        KikApplication.dipToPixels(eleventh),
                        KikApplication.dipToPixels(eighth)));
                break;
            // Radius 9.5; the bottom circles at x 19 and 35 span 9.5 to 28.5 and 25.5 to 44.5, so
            // they overlap slightly.
            case 7:
                final int sec = 11 * scaleFactor;
                final int thir = 18 * scaleFactor;
                final int fo = 32 * scaleFactor;
                final int fif = 43 * scaleFactor;

                result.add(new Point(
                        KikApplication.dipToPixels(27 * scaleFactor),
                        KikApplication.dipToPixels(sec)));
                result.add(new Point(
                        KikApplication.dipToPixels(14 * scaleFactor),
                        KikApplication.dipToPixels(thir)));
                result.add(new Point(
                        KikApplication.dipToPixels(sec),
                        KikApplication.dipToPixels(fo)));
                result.add(new Point(
                        KikApplication.dipToPixels(19 * scaleFactor),
                        KikApplication.dipToPixels(fif)));
                result.add(new Point(
                        KikApplication.dipToPixels(35 * scaleFactor),
                        KikApplication.dipToPixels(fif)));
                result.add(new Point(
                        KikApplication.dipToPixels(fif),
                        KikApplication.dipToPixels(fo)));
                result.add(new Point(
                        KikApplication.dipToPixels(40 * scaleFactor),
                        KikApplication.dipToPixels(thir)));
                break;
            // Eight points roughly 18 dip from (27, 27) at 45 degree steps, using only 9, 14, 27,
            // 40 and 45 dip; the 17 dip circles reach from 0.5 to 53.5.
            case 8:
                final int two = 9 * scaleFactor;
                final int three = 14 * scaleFactor;
                final int four = 27 * scaleFactor;
                final int five = 40 * scaleFactor;
                final int six = 45 * scaleFactor;

                result.add(new Point(
                        KikApplication.dipToPixels(four), KikApplication.dipToPixels(two)));
                result.add(new Point(
                        KikApplication.dipToPixels(three),
                        KikApplication.dipToPixels(three)));
                result.add(new Point(
                        KikApplication.dipToPixels(two), KikApplication.dipToPixels(four)));
                result.add(new Point(
                        KikApplication.dipToPixels(three), KikApplication.dipToPixels(five)));
                result.add(new Point(
                        KikApplication.dipToPixels(four), KikApplication.dipToPixels(six)));
                result.add(new Point(KikApplication.dipToPixels(five), KikApplication.dipToPixels(five)));
                result.add(new Point(KikApplication.dipToPixels(six), KikApplication.dipToPixels(four)));
                result.add(new Point(
                        KikApplication.dipToPixels(five), KikApplication.dipToPixels(three)));
                break;
            // Reached for 9 and any larger or negative count, always giving nine points for 15 dip
            // circles.
            default:
                final int one = 8 * scaleFactor;
                final int two8 = 14 * scaleFactor;
                final int three8 = 27 * scaleFactor;
                final int four8 = 38 * scaleFactor;
                final int five8 = 46 * scaleFactor;

                result.add(new Point(
                        KikApplication.dipToPixels(three8), KikApplication.dipToPixels(one)));
                result.add(new Point(
                        KikApplication.dipToPixels(two8),
                        KikApplication.dipToPixels(two8)));
                result.add(new Point(
                        KikApplication.dipToPixels(one),
                        KikApplication.dipToPixels(three8)));
                result.add(new Point(
                        KikApplication.dipToPixels(11 * scaleFactor),
                        KikApplication.dipToPixels(four8)));
                result.add(new Point(
                        KikApplication.dipToPixels(20 * scaleFactor),
                        KikApplication.dipToPixels(five8)));
                result.add(new Point(
                        KikApplication.dipToPixels(34 * scaleFactor),
                        KikApplication.dipToPixels(five8)));
                result.add(new Point(
                        KikApplication.dipToPixels(44 * scaleFactor),
                        KikApplication.dipToPixels(four8)));
                result.add(new Point(
                        KikApplication.dipToPixels(five8),
                        KikApplication.dipToPixels(three8)));
                result.add(new Point(
                        KikApplication.dipToPixels(40 * scaleFactor),
                        KikApplication.dipToPixels(two8)));
                break;
        }

        return result;
    }

    public int pictureSize() {
        return pictureSize;
    }

    public int strokeSize() {
        return strokeSize;
    }

    public int circleSize() {
        return circleSize;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter what getCenter reads
     * later.
     */
    public ArrayList<Point> centers() {
        return centers;
    }

    /**
     * The index must be below the list size, which is 1 for zero contacts and 2 for one; otherwise
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public Point getCenter(int i) {
        return centers.get(i);
    }

    public int firstClipOffsetX() {
        return firstClipOffsetX;
    }

    /**
     * Returns the clamped count, which is below centers().size() for zero contacts (0 vs 1) and
     * one contact (1 vs 2).
     */
    public int numContacts() {
        return numContacts;
    }
}
