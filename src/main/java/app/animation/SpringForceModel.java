/*
 * Computes the closed-form motion of a damped spring toward finalPosition: updateValues takes the
 * current value and velocity plus elapsed milliseconds and returns the position and velocity after
 * that time. The characteristic roots or damped frequency come from naturalFrequency and
 * dampingRatio on the first call and are cached behind solved, so both must be set before that
 * call. The returned MotionState is one reused object, overwritten by each call.
 */
package app.animation;

import androidx.dynamicanimation.animation.SpringForce;

import app.physics.MotionState;

public final class SpringForceModel {
    public final MotionState state;
    public double finalPosition;
    /**
     * Stored as the square root of stiffness, as ω0 = √k for unit mass; with the medium stiffness
     * 1500 this is about 38.73 rad/s.
     */
    public double naturalFrequency = Math.sqrt(SpringForce.STIFFNESS_MEDIUM);
    public double dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY;
    public double velocity = 0.0d;
    public double value = 0.0d;
    public double root1 = 0.0d;
    public double root2 = 0.0d;
    public double dampedFrequency = 0.0d;
    public boolean solved = false;
    public double valueThreshold;
    public double velocityThreshold;

    public SpringForceModel() {
        // Double.MAX_VALUE marks the end position as unset; updateValues throws until a real
        // position replaces it.
        this.finalPosition = Double.MAX_VALUE;
        this.state = new MotionState(0);
    }

    public SpringForceModel(float finalPosition) {
        this.state = new MotionState(0);
        this.finalPosition = finalPosition;
    }

    public final MotionState updateValues(double currentValue, double currentVelocity, long elapsedMillis) {
        double newValue;
        double newVelocity;
        if (!this.solved) {
            if (this.finalPosition != Double.MAX_VALUE) {
                double ratio = this.dampingRatio;
                if (ratio > 1.0d) {
                    // Overdamped roots are ω0(−ζ ± √(ζ²−1)); for example ζ = 2 and ω0 = 1 give
                    // root1 ≈ −0.268 and root2 ≈ −3.732.
                    this.root1 = (Math.sqrt((ratio * ratio) - 1.0d) * this.naturalFrequency) + ((-ratio) * this.naturalFrequency);
                    this.root2 = ((-ratio) * this.naturalFrequency) - (Math.sqrt((ratio * ratio) - 1.0d) * this.naturalFrequency);
                } else if (ratio >= 0.0d && ratio < 1.0d) {
                    // Ringing frequency ωd = ω0√(1−ζ²); with the defaults ζ = 0.5 and ω0 ≈ 38.73
                    // this is about 33.54.
                    this.dampedFrequency = Math.sqrt(1.0d - (ratio * ratio)) * this.naturalFrequency;
                }
                this.solved = true;
            } else {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
        }
        // Seconds are needed because the frequencies are per second; the solution works in
        // displacement from finalPosition and shifts back at the end.
        double seconds = elapsedMillis / 1000.0d;
        double displacement = currentValue - this.finalPosition;
        double ratio = this.dampingRatio;
        if (ratio > 1.0d) {
            // Overdamped: sum of two decaying exponentials
            double coefficientB = ((this.root2 * displacement) - currentVelocity) / (this.root2 - this.root1);
            double coefficientA = displacement - coefficientB;
            newValue = (Math.pow(Math.E, this.root1 * seconds) * coefficientB) + (Math.pow(Math.E, this.root2 * seconds) * coefficientA);
            newVelocity = (Math.pow(Math.E, this.root1 * seconds) * (coefficientB * this.root1)) + (Math.pow(Math.E, this.root2 * seconds) * (coefficientA * this.root2));
        } else if (ratio == 1.0d) {
            // Critically damped
            double frequency = this.naturalFrequency;
            // Uses x(t) = (x0 + (v0 + ω0·x0)t)·e^(−ω0 t); the velocity line is its derivative by
            // the product rule.
            double coefficientB = (frequency * displacement) + currentVelocity;
            double combined = (coefficientB * seconds) + displacement;
            newValue = Math.pow(Math.E, (-frequency) * seconds) * combined;
            newVelocity = (Math.pow(Math.E, (-frequency) * seconds) * coefficientB) + ((Math.pow(Math.E, (-frequency) * seconds) * combined) * (-frequency));
        } else {
            // Underdamped: decaying oscillation
            double inverseFrequency = 1.0d / this.dampedFrequency;
            double frequency = this.naturalFrequency;
            // Uses x(t) = e^(−ζω0 t)(x0 cos ωd t + ((ζω0 x0 + v0)/ωd) sin ωd t); for example x0 =
            // 1, v0 = 0, t = 0 gives newValue 1 and newVelocity 0.
            double coefficientB = ((ratio * frequency * displacement) + currentVelocity) * inverseFrequency;
            double decay = Math.pow(Math.E, (-ratio) * frequency * seconds);
            newValue = ((Math.sin(this.dampedFrequency * seconds) * coefficientB) + (Math.cos(this.dampedFrequency * seconds) * displacement)) * decay;
            newVelocity = (((Math.cos(this.dampedFrequency * seconds) * (coefficientB * this.dampedFrequency)) + (Math.sin(this.dampedFrequency * seconds) * ((-this.dampedFrequency) * displacement))) * decay) + ((-frequency) * newValue * ratio);
        }
        // Adding finalPosition turns the displacement back into an absolute position, narrowed to
        // float for MotionState.
        float position = (float) (newValue + this.finalPosition);
        // The same instance is returned every time, so callers must copy value and velocity before
        // calling again.
        MotionState result = this.state;
        result.value = position;
        result.velocity = (float) newVelocity;
        return result;
    }

}
