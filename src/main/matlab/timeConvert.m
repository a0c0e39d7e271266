function out = timeConvert(t)
%TIMECONVERT Turn a time in seconds into an 'HH:MM:SS' char, rounded to the second.
%   T may be a number or numeric text, as a command line hands it.
if ischar(t)
    t = str2double(t);
end
if ~isnumeric(t) || ~isscalar(t) || ~isreal(t) || ~isfinite(t) || t < 0
    error('timeConvert:badInput', 'Time must be a non-negative number of seconds.');
end
t = round(t);
out = sprintf('%02d:%02d:%02d', floor(t / 3600), floor(mod(t, 3600) / 60), mod(t, 60));
end
