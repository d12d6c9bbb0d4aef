package unnamed;

public final class SeekController extends PlayerControlModel {


   @Override
   public void onSeekStarted(int time) {
      // Negative times display as 0.
      int position = time < 0?0:time;
      this.getCurrentTime().set(AppInfo.formatTime(position / 1000));
   }

   @Override
   public void onSeekUpdated(int time) {
      int position = time < 0?0:time;
      this.getTotalTime().set(AppInfo.formatTime(position / 1000));
   }

   @Override
   protected void onTimeUpdated(int currentTime, int totalTime) {
      IvaAdManager.Companion.getInstance().onPlaybackPosition(currentTime);
      // Negative input seeks to 0, and a zero total skips seeking, which avoids dividing by zero.
      // Example: current 30, total 120, duration 200 seeks to 50.
      if(totalTime < 0 || currentTime < 0) {
         this.seekTo(0);
      } else if(totalTime != 0) {
         int targetTime = currentTime * PlayerControlModel.Companion.getDuration() / totalTime;
         this.seekTo(targetTime);
      }

   }
}
