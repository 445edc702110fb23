"""Runs ../shared/limits as it is, with larger pipes.

limits writes every blob id to `git cat-file --batch` before it reads any answer; past about
1,700 tracked files both pipes fill and the two processes wait on each other for ever. With 1 MiB
pipes the whole list goes through first.
"""
import fcntl
import runpy
import subprocess
import sys

F_SETPIPE_SZ = 1031


class Popen(subprocess.Popen):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, **kwargs)
        for pipe in (self.stdin, self.stdout):
            if pipe is not None:
                fcntl.fcntl(pipe.fileno(), F_SETPIPE_SZ, 1 << 20)


subprocess.Popen = Popen
sys.argv = [sys.argv[1]]
runpy.run_path(sys.argv[0], run_name='__main__')
