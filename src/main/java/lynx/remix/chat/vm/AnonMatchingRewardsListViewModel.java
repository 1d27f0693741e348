package lynx.remix.chat.vm;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel;

import rx.Observable;

/**
 * The progress bar of the daily chat challenge: one step for each chat the challenge asks for, the steps
 * already done filled in. The first and the last step have rounded ends.
 */
public class AnonMatchingRewardsListViewModel extends AbstractListViewModel<IAnonMatchingRewardsItemViewModel> {
    private final int steps;
    private final Observable<Integer> stepsDone;

    /**
     * @param steps     how many chats the challenge asks for
     * @param stepsDone how many of them are done so far
     */
    public AnonMatchingRewardsListViewModel(int steps, Observable<Integer> stepsDone) {
        this.steps = Math.max(0, steps);
        this.stepsDone = stepsDone;
    }

    @Override
    public int size() {
        return steps;
    }

    @Override
    protected IAnonMatchingRewardsItemViewModel createItemViewModel(int position) {
        return new StepViewModel(position, stepShape(position, steps), stepsDone);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return String.valueOf(position);
    }

    static int stepShape(int position, int steps) {
        if (position == 0) {
            return R.drawable.anon_matching_challenge_bar_start;
        }
        if (position == steps - 1) {
            return R.drawable.anon_matching_challenge_bar_end;
        }
        return R.drawable.anon_matching_challenge_bar_middle;
    }

    static class StepViewModel extends AbstractViewModel implements IAnonMatchingRewardsItemViewModel {
        private final int position;
        private final int shape;
        private final Observable<Integer> stepsDone;

        StepViewModel(int position, int shape, Observable<Integer> stepsDone) {
            this.position = position;
            this.shape = shape;
            this.stepsDone = stepsDone;
        }

        @Override
        public long getId() {
            return position;
        }

        /** True once this step is done: the step is then drawn filled. */
        @Override
        public Observable<Boolean> anonMatchingChallengeBarColor() {
            return stepsDone.map(done -> done != null && position < done).distinctUntilChanged();
        }

        @Override
        public Observable<Integer> anonMatchingChallengeBarShape() {
            return Observable.just(shape);
        }
    }
}
