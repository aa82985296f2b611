// Stand-in for CWAC pager's PageDescriptor (not served on Maven Central): only the members the app calls.
package com.commonsware.cwac.pager;

/**
 * Describes one page of an ArrayPagerAdapter: the tag its fragment is kept under and its title.
 */
public interface PageDescriptor {

    String getFragmentTag();

    String getTitle();
}
