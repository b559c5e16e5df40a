/*
 * Creates or updates a package from an edit parameter map, optionally uploading a cover image,
 * then publishes the returned package on the event bus.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageResponse;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.response.packaging.PackageDetailResponse;
import com.fentenor.pupu.util.FilePartFactory;

import java.io.File;

/**
 * 包的编辑任务
 */
public class PackageEditTask extends BaseTask {

    private final PackageEditParam editParam;

    public PackageEditTask(PackageEditParam param) {
        this.editParam = param;
    }

    @Override
    public void execute() {
        boolean create = editParam.isCreate();
        // Operation code sent with the request: "AD" when creating, "UP" when updating.
        String type = create ? "AD" : "UP";
        // Removing the cover path keeps it out of the plain fields; when a path exists, it travels
        // only as an image part named "cover".
        String coverPath = editParam.getParams().remove("cover");
        PackageDetailResponse response = null;
        if (coverPath == null) {
            response = ServiceFacade.getInstance().getApiService().managePg(type,
                    editParam.getParams());
        } else {
            response = ServiceFacade.getInstance().getApiService().managePgWithParts(type, editParam.getParams(),
                    FilePartFactory.createImagePart("cover", coverPath));
        }
        response.checkSuccess();

        // A successful response that carries no package fails here, since both events posted below
        // need one.
        if (response.mPUPackage == null) throw new NullPointerException("数据异常");
        // The local cover file is deleted only once the upload has passed the success and package
        // checks.
        if (coverPath != null && new File(coverPath).exists()) new File(coverPath).delete();
        PackageSelection packageSelection = new PackageSelection(response.mPUPackage, create);
        ServiceFacade.eventBus().post(packageSelection);
        // Only creation also posts a sticky PackageResponse wrapping the same package.
        if (!create) return;
        ServiceFacade.eventBus().postSticky(new PackageResponse(response.mPUPackage));
    }
}
