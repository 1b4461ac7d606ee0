// Stand-in for a coroutines job: a parent job with no children of its own.
package flow;

public class Job {
}
