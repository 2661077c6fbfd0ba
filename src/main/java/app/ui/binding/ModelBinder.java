/*
 * ViewBinder that casts the bound object to Model, keeps it for getModel and passes it to onBind.
 */
package app.ui.binding;

import com.alronor.base.model.Model;

public abstract class ModelBinder extends ViewBinder {

    protected boolean bound = false;
    private Model model;

    @Override
    protected final void bind(Object modelObj) {
        // Rebinding unbinds first, so subclass cleanup in unbind runs before the next onBind.
        if (bound) {
            unbind();
        }
        model = (Model) modelObj;
        onBind(model);
        bound = true;
    }

    protected abstract void onBind(Model model);

    @Override
    public void unbind() {
        super.unbind();
        model = null;
        bound = false;
    }

    public final Model getModel() {
        return model;
    }
}
