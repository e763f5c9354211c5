/*
 * Plain data holder pairing an ImgModel photo with a url string.
 */
package ttw.ttsh.app.module.main.model;

import ttw.ttsh.app.common.model.ImgModel;

public class PlayerModel {

    public ImgModel photo;
    public String url;

}
