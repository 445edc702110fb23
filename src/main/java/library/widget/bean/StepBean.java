package library.widget.bean;

/**
 * One step of a {@link library.widget.HorizontalStepView}: its label and its state.
 */
public class StepBean {

    /**
     * Step already done.
     */
    public static final int STATE_COMPLETED = 1;
    /**
     * Step in progress.
     */
    public static final int STATE_CURRENT = 0;
    /**
     * Step not reached yet.
     */
    public static final int STATE_UNDO = -1;

    private String name;
    private int state;

    /**
     * @param name  label shown under the step
     * @param state {@link #STATE_COMPLETED}, {@link #STATE_CURRENT} or {@link #STATE_UNDO}
     */
    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
