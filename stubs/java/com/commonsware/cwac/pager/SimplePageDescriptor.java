// Stand-in for CWAC pager's SimplePageDescriptor (not served on Maven Central): only the members the app calls.
package com.commonsware.cwac.pager;

public class SimplePageDescriptor implements PageDescriptor {

    private final String tag;
    private final String title;

    public SimplePageDescriptor(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
