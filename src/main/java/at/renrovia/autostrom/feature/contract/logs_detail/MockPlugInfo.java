/*
 * Holds a fixed id, title, image URL and info type for a PlugInfoElementItem, returns them
 * unchanged and reports the constant type 11.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.etfdatasource.domain.PlugInfoElementItem;

public class MockPlugInfo implements PlugInfoElementItem {

    private final String id;
    private final String title;
    private final String imageUrl;
    private final int infoType;

    /**
     * The parameter order (id, infoType, title, imageUrl) differs from the field order, so callers
     * pass the number second.
     */
    public MockPlugInfo(String id, int infoType, String title, String imageUrl) {
        this.id = id;
        this.infoType = infoType;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public Integer getType() {
        return 11;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Integer getInfoType() {
        return infoType;
    }
}
